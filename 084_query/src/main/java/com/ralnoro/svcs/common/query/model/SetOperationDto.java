/*
 * Describes a chain of SQL set operations: a starting data selection followed by operator and data
 * selection pairs. The pairs are held as two parallel lists, where entry i of the operations goes
 * with entry i of the selections. The builder fills them through next() and its named shortcuts,
 * or through a varargs constructor. build() hands the builder's lists to the object without
 * copying them. An object made with no arguments has no start and empty lists.
 */
package com.ralnoro.svcs.common.query.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlSeeAlso;

/**
 * ANSI SQL Set Operations (UNION, UNION ALL, INTERSECT, EXCEPT).
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "objectType")
@JsonIgnoreProperties(ignoreUnknown = true)
@XmlSeeAlso(
{ DataSelectionDto.class })
@XmlRootElement
public class SetOperationDto extends BaseDto implements ActionDtoInterface
{
	public static class Builder extends _Builder<SetOperationDto, Builder>
	{
		public Builder(String name)
		{
			this.name = name;
		}

		/**
		 * this(...) must come first, so the pairs are parsed before the name is set; the varargs
		 * constructor does not touch name.
		 */
		public Builder(String name, DataSelectionDto start, Object... opDataSelectionPairs)
		{
			this(start, opDataSelectionPairs);
			this.name = name;
		}

		/** Convenience constructor. */
		public Builder(DataSelectionDto start, Object... opDataSelectionPairs)
		{
			// op, ds, op, ds ...
			this.start = start;
			// A String is an operator and applies to every DataSelectionDto directly after it, and
			// any other object in operator position is skipped. Example: ("UNION", a, b, "EXCEPT",
			// c) gives operations [UNION, UNION, EXCEPT] and selections [a, b, c]. A trailing
			// operator, or an operator directly followed by another, adds nothing. The _Builder
			// lists are already created here because superclass field initializers run before this
			// body.
			if (opDataSelectionPairs != null)
			{
				int i = 0;
				while (i < opDataSelectionPairs.length)
				{
					Object nextOpCandidate = opDataSelectionPairs[i++];
					if (nextOpCandidate instanceof String)
					{
						// every DataSelection following an operator is paired with it
						while (i < opDataSelectionPairs.length && opDataSelectionPairs[i] instanceof DataSelectionDto)
						{
							nextOps.add((String) nextOpCandidate);
							nextDataSelections.add((DataSelectionDto) opDataSelectionPairs[i]);
							i++;
						}
					}
				}
			}
		}
	}

	protected static class _Builder<WHAT extends SetOperationDto, HOW extends _Builder<?, ?>> extends BaseDto._Builder<WHAT, HOW>
	{
		public static final String SETOPERATION_UNION = "UNION";
		public static final String SETOPERATION_UNION_ALL = "UNION ALL";
		public static final String SETOPERATION_INTERSECT = "INTERSECT";
		public static final String SETOPERATION_EXCEPT = "EXCEPT";

		// START dataSelection object.
		DataSelectionDto start;

		/**
		 * next() appends to both lists together, which keeps them the same length.
		 */
		List<String> nextOps = new ArrayList<String>();
		List<DataSelectionDto> nextDataSelections = new ArrayList<DataSelectionDto>();

		public HOW start(DataSelectionDto start)
		{
			this.start = start;
			return (HOW) this;
		}

		/**
		 * Neither argument is checked, so nulls are recorded as given.
		 */
		public HOW next(String nextOp, DataSelectionDto nextDataSelection)
		{
			this.nextOps.add(nextOp);
			this.nextDataSelections.add(nextDataSelection);
			return (HOW) this;
		}

		public HOW union(DataSelectionDto setopdsdto)
		{
			return next(SETOPERATION_UNION, setopdsdto);
		}

		public HOW unionAll(DataSelectionDto setopdsdto)
		{
			return next(SETOPERATION_UNION_ALL, setopdsdto);
		}

		public HOW intersect(DataSelectionDto setopdsdto)
		{
			return next(SETOPERATION_INTERSECT, setopdsdto);
		}

		public HOW except(DataSelectionDto setopdsdto)
		{
			return next(SETOPERATION_EXCEPT, setopdsdto);
		}

		@Override
		public WHAT build()
		{
			return (WHAT) new SetOperationDto(this);
		}
	}

	private static final long serialVersionUID = 1L;

	DataSelectionDto startDataSelection;
	List<String> nextOperations;
	List<DataSelectionDto> nextDataSelections;

	public SetOperationDto()
	{
		this.startDataSelection = null;
		this.nextOperations = new ArrayList<String>();
		this.nextDataSelections = new ArrayList<DataSelectionDto>();
	}

	public SetOperationDto(_Builder<?, ?> builder)
	{
		super(builder);
		this.startDataSelection = builder.start;
		// The builder's lists become this object's lists, so later builder calls also change them.
		this.nextOperations = builder.nextOps;
		this.nextDataSelections = builder.nextDataSelections;
	}

	public DataSelectionDto getStartDataSelection()
	{
		return startDataSelection;
	}

	public void setStartDataSelection(DataSelectionDto start)
	{
		this.startDataSelection = start;
	}

	public List<String> getNextOperations()
	{
		return nextOperations;
	}

	public void setNextOperations(List<String> nextOperations)
	{
		this.nextOperations = nextOperations;
	}

	public List<DataSelectionDto> getNextDataSelections()
	{
		return nextDataSelections;
	}

	public void setNextDataSelections(List<DataSelectionDto> nextDataSelections)
	{
		this.nextDataSelections = nextDataSelections;
	}
}
