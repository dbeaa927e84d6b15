/*
 * Defines integer codes for the built-in function categories and, when the class loads, builds one
 * metadata object per category whose name and description come from a resource bundle read under
 * the default locale. These objects are collected in a fixed list. One lookup method maps a code
 * back to a category id. The other resolves text against a caller-supplied map first and the
 * predefined list second. A missing bundle or key does not stop class loading; it yields a marked
 * placeholder string instead.
 */
package com.ralnoro.svcs.common.query.model;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.ResourceBundle;
import java.util.Set;

public class FunctionCategories
{
	private static final String RESOURCE_BUNDLE = "com.ralnoro.svcs.common.query.model.Resources";

	public static final String DEFAULT_FUNCTION_CATEGORY_ID_PREFIX = "FCAT_";

	public static final int FUNC_CATEGORY_UNASSIGNED = 0;
	public static final int FUNC_CATEGORY_MATH = 1;
	public static final int FUNC_CATEGORY_CHARACTER = 2;
	public static final int FUNC_CATEGORY_NUMERIC = 3;
	public static final int FUNC_CATEGORY_TRIG = 4;
	public static final int FUNC_CATEGORY_HYPERBOLIC = 5;
	public static final int FUNC_CATEGORY_BITWISE_LOGICAL_OPERATIONS = 6;
	public static final int FUNC_CATEGORY_QUANTILE = 7;
	public static final int FUNC_CATEGORY_FINANCIAL = 8;
	public static final int FUNC_CATEGORY_TRUNC = 9;
	public static final int FUNC_CATEGORY_COMBINATORIAL = 10;
	public static final int FUNC_CATEGORY_DESCRIPTIVE_STATISTICS = 11;
	public static final int FUNC_CATEGORY_DATETIME = 12;
	public static final int FUNC_CATEGORY_ARRAY = 13;
	public static final int FUNC_CATEGORY_ARITHMETIC = 14;
	public static final int FUNC_CATEGORY_DISTANCE = 15;
	public static final int FUNC_CATEGORY_SPECIAL = 16;
	public static final int FUNC_CATEGORY_PROBABILITY = 17;
	public static final int FUNC_CATEGORY_CHARACTER_MATCH = 18;
	public static final int FUNC_CATEGORY_RANDOM = 19;
	public static final int FUNC_CATEGORY_AGGREGATE = 20;
	public static final int FUNC_CATEGORY_VARIABLE_INFORMATION = 21;
	public static final int FUNC_CATEGORY_OTHER = 22;
	/**
	 * No predefined entry uses this value or anything above it, so findCategoryType returns null
	 * for such codes.
	 */
	public static final int FUNC_CATEGORY_CUSTOM_START = 1000;

	/**
	 * Builds the bundle keys from idKey. For example, "TRIGONOMETRIC" reads
	 * "FunctionCategories.TRIGONOMETRIC.Name" and "FunctionCategories.TRIGONOMETRIC.Desc". The
	 * locale is taken once, when the class loads, so changing the default locale later does not
	 * relabel these objects.
	 */
	private static CategoryMetadataDto newCategoryMetadataDto(String idKey, int scalarValue)
	{
		return new CategoryMetadataDto(idKey, getRbString(RESOURCE_BUNDLE, "FunctionCategories." + idKey + ".Name", Locale.getDefault()),
				getRbString(RESOURCE_BUNDLE, "FunctionCategories." + idKey + ".Desc", Locale.getDefault()), scalarValue);
	}

	/**
	 * The idKey strings must match the bundle keys, and they differ from some constant names, such
	 * as "CHAR_STRING_MATCHING" for FUNC_CATEGORY_CHARACTER_MATCH. These fields must stay above
	 * categoryTypes, because static fields initialize in order and moving them below would put
	 * nulls into the list.
	 */
	public static final CategoryMetadataDto	FUNC_CATEGORY_CHARACTER_DTO							= newCategoryMetadataDto("CHARACTER", FUNC_CATEGORY_CHARACTER);
	public static final CategoryMetadataDto	FUNC_CATEGORY_NUMERIC_DTO							= newCategoryMetadataDto("NUMERIC", FUNC_CATEGORY_NUMERIC);
	public static final CategoryMetadataDto	FUNC_CATEGORY_CHARACTER_MATCH_DTO					= newCategoryMetadataDto("CHAR_STRING_MATCHING",
																									FUNC_CATEGORY_CHARACTER_MATCH);
	public static final CategoryMetadataDto	FUNC_CATEGORY_DATETIME_DTO							= newCategoryMetadataDto("DATE_AND_TIME", FUNC_CATEGORY_DATETIME);
	public static final CategoryMetadataDto	FUNC_CATEGORY_FINANCIAL_DTO							= newCategoryMetadataDto("FINANCIAL", FUNC_CATEGORY_FINANCIAL);
	public static final CategoryMetadataDto	FUNC_CATEGORY_MATH_DTO								= newCategoryMetadataDto("MATHEMATICAL", FUNC_CATEGORY_MATH);
	public static final CategoryMetadataDto	FUNC_CATEGORY_PROBABILITY_DTO						= newCategoryMetadataDto("PROBABILITY", FUNC_CATEGORY_PROBABILITY);
	public static final CategoryMetadataDto	FUNC_CATEGORY_QUANTILE_DTO							= newCategoryMetadataDto("QUANTILE", FUNC_CATEGORY_QUANTILE);
	public static final CategoryMetadataDto	FUNC_CATEGORY_RANDOM_DTO							= newCategoryMetadataDto("RANDOM_NUMBER", FUNC_CATEGORY_RANDOM);
	public static final CategoryMetadataDto	FUNC_CATEGORY_TRIG_DTO								= newCategoryMetadataDto("TRIGONOMETRIC", FUNC_CATEGORY_TRIG);
	public static final CategoryMetadataDto	FUNC_CATEGORY_TRUNC_DTO								= newCategoryMetadataDto("TRUNCATION", FUNC_CATEGORY_TRUNC);
	public static final CategoryMetadataDto	FUNC_CATEGORY_ARITHMETIC_DTO						= newCategoryMetadataDto("ARITHMETIC", FUNC_CATEGORY_ARITHMETIC);
	public static final CategoryMetadataDto	FUNC_CATEGORY_ARRAY_DTO								= newCategoryMetadataDto("ARRAY", FUNC_CATEGORY_ARRAY);
	public static final CategoryMetadataDto	FUNC_CATEGORY_BITWISE_LOGICAL_OPERATIONS_DTO		= newCategoryMetadataDto("BITWISE_LOGICAL_OPERATIONS",
																									FUNC_CATEGORY_BITWISE_LOGICAL_OPERATIONS);
	public static final CategoryMetadataDto	FUNC_CATEGORY_COMBINATORIAL_DTO						= newCategoryMetadataDto("COMBINATORIAL", FUNC_CATEGORY_COMBINATORIAL);
	public static final CategoryMetadataDto	FUNC_CATEGORY_DESCRIPTIVE_STATISTICS_DTO			= newCategoryMetadataDto("DESCRIPTIVE_STATISTICS",
																									FUNC_CATEGORY_DESCRIPTIVE_STATISTICS);
	public static final CategoryMetadataDto	FUNC_CATEGORY_DISTANCE_DTO							= newCategoryMetadataDto("DISTANCE", FUNC_CATEGORY_DISTANCE);
	public static final CategoryMetadataDto	FUNC_CATEGORY_HYPERBOLIC_DTO						= newCategoryMetadataDto("HYPERBOLIC", FUNC_CATEGORY_HYPERBOLIC);
	public static final CategoryMetadataDto	FUNC_CATEGORY_VARIABLE_INFORMATION_DTO				= newCategoryMetadataDto("VARIABLE_INFORMATION",
																									FUNC_CATEGORY_VARIABLE_INFORMATION);
	public static final CategoryMetadataDto	FUNC_CATEGORY_SPECIAL_DTO							= newCategoryMetadataDto("SPECIAL", FUNC_CATEGORY_SPECIAL);
	public static final CategoryMetadataDto	FUNC_CATEGORY_AGGREGATE_DTO							= newCategoryMetadataDto("AGGREGATE", FUNC_CATEGORY_AGGREGATE);
	public static final CategoryMetadataDto	FUNC_CATEGORY_OTHER_DTO								= newCategoryMetadataDto("OTHER", FUNC_CATEGORY_OTHER);

	/**
	 * Lists the categories in the order of their codes, 1 through 22; code 0 (unassigned) has no
	 * entry. Arrays.asList gives a fixed-size list, so add and remove throw, and the getter hands
	 * out this same list.
	 */
	private static final List<CategoryMetadataDto> categoryTypes = Arrays.asList(new CategoryMetadataDto[]
	{ FUNC_CATEGORY_MATH_DTO,
			FUNC_CATEGORY_CHARACTER_DTO,
			FUNC_CATEGORY_NUMERIC_DTO,
			FUNC_CATEGORY_TRIG_DTO,
			FUNC_CATEGORY_HYPERBOLIC_DTO,
			FUNC_CATEGORY_BITWISE_LOGICAL_OPERATIONS_DTO,
			FUNC_CATEGORY_QUANTILE_DTO,
			FUNC_CATEGORY_FINANCIAL_DTO,
			FUNC_CATEGORY_TRUNC_DTO,
			FUNC_CATEGORY_COMBINATORIAL_DTO,
			FUNC_CATEGORY_DESCRIPTIVE_STATISTICS_DTO,
			FUNC_CATEGORY_DATETIME_DTO,
			FUNC_CATEGORY_ARRAY_DTO,
			FUNC_CATEGORY_ARITHMETIC_DTO,
			FUNC_CATEGORY_DISTANCE_DTO,
			FUNC_CATEGORY_SPECIAL_DTO,
			FUNC_CATEGORY_PROBABILITY_DTO,
			FUNC_CATEGORY_CHARACTER_MATCH_DTO,
			FUNC_CATEGORY_RANDOM_DTO,
			FUNC_CATEGORY_AGGREGATE_DTO,
			FUNC_CATEGORY_VARIABLE_INFORMATION_DTO,
			FUNC_CATEGORY_OTHER_DTO });

	/**
	 * Scans linearly and stops at the first match. For example, 4 gives the id of the
	 * trigonometric entry, while 0, 1000 or any other unlisted code gives null.
	 */
	public static String findCategoryType(int scalarValue)
	{
		String id = null;
		for (CategoryMetadataDto category : getPredefinedCategorytypes())
			if (category.getScalarValue() == scalarValue)
			{
				id = category.getId();
				break;
			}
		return id;
	}

	/**
	 * Matches text exactly in six passes, in this priority: map ids, map names, map descriptions,
	 * then predefined ids, names and descriptions. Map keys are ignored; only the values are
	 * compared. An empty map falls straight through to the predefined list, and null text matches
	 * nothing, so the result is null.
	 */
	public static CategoryMetadataDto findCategoryMetadata(String text, Map<String, CategoryMetadataDto> categoriesMap)
	{
		CategoryMetadataDto found = null;

		// search for the category using the category id, name and description.
		// The category map takes precedence over the predefined categories.

		Set<Map.Entry<String, CategoryMetadataDto>> entrySet = categoriesMap.entrySet();
		// Each map pass returns the first match in the map's iteration order. A value whose id,
		// name or description is null throws NullPointerException once a pass reaches it.
		for (Map.Entry<String, CategoryMetadataDto> entry : entrySet)
		{
			CategoryMetadataDto value = entry.getValue();
			if (value.getId().equals(text))
				return value;
		}

		for (Map.Entry<String, CategoryMetadataDto> entry : entrySet)
		{
			CategoryMetadataDto value = entry.getValue();
			if (value.getName().equals(text))
				return value;
		}

		for (Map.Entry<String, CategoryMetadataDto> entry : entrySet)
		{
			CategoryMetadataDto value = entry.getValue();
			if (value.getDescription().equals(text))
				return value;
		}

		// This loop has no break, so if two predefined entries matched, the later one in the list
		// would win. The map passes above behave differently and return the first match.
		for (CategoryMetadataDto category : getPredefinedCategorytypes())
			if (category.getId().equals(text))
				found = category;

		// The name and description passes run only when no id matched, which keeps ids ahead of
		// names, and names ahead of descriptions.
		if (found == null)
		{
			for (CategoryMetadataDto category : getPredefinedCategorytypes())
				if (category.getName().equals(text))
					found = category;
			if (found == null)
				for (CategoryMetadataDto category : getPredefinedCategorytypes())
					if (category.getDescription().equals(text))
						found = category;
		}
		return found;
	}

	public static List<CategoryMetadataDto> getPredefinedCategorytypes()
	{
		return categoryTypes;
	}

	/**
	 * Reads rbKey from the named bundle for the given locale. If the bundle or the key is missing,
	 * it prints the stack trace and returns the key wrapped in "!", such as
	 * "!FunctionCategories.OTHER.Name!". This keeps the static initializers above from failing.
	 * Those placeholders can then be matched by name or description in findCategoryMetadata.
	 */
	public static String getRbString(String resourceBundle, String rbKey, Locale locale)
	{
		try
		{
			return ResourceBundle.getBundle(resourceBundle, locale).getString(rbKey);
		}
		catch (MissingResourceException mre)
		{
			mre.printStackTrace();
			return "!" + rbKey + "!";
		}
	}
}
