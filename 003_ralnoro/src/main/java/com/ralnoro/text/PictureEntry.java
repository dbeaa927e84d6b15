/*
 * Formats numbers and missing values through digit pictures chosen by range segment, or through
 * the other-value picture when no segment matches. Added segments are wrapped as
 * PictureRangeSegment and split into missing and ordinary lists. init and parseValue derive a
 * picture's multiplier from the digits after its decimal point when none was set. getValue either
 * delegates to a Format held by the segment, pads missing-value text, or runs loadPicture. One
 * StringBuffer and FieldPosition are reused across getValue calls, so an instance formats one
 * value at a time.
 */
package com.ralnoro.text;

import com.ralnoro.MissingValues;
import com.ralnoro.codepolicy.SASScope;
import com.ralnoro.util.MissingValueRangeSegment;
import com.ralnoro.util.NumericRangeSegment;
import com.ralnoro.util.RangeSegment;

import java.text.FieldPosition;
import java.text.Format;
import java.util.Hashtable;

/**
 * This class represents a picture format.
 */

@SASScope
class PictureEntry extends ValueEntry implements PictureFormatDescription {
  private boolean round;
	private PictureOptions options;
	
	/**
	 * Character formats are rejected after the parent constructor runs; defaults are fresh
	 * PictureOptions and no rounding.
	 */
	public PictureEntry(String text, String name) {
		super(text, name);
	
		if (isCharacterFormat()) {
			throw new RuntimeException("Error: Invalid format type.  Pictures format cannot be character");
		}
		options = new PictureOptions();
		round = false;
	}
	
	@Override
	public boolean addRangeSegment(RangeSegment rangeSegment) {
		// A picture segment that already wraps a missing-value segment goes to the missing list; a
		// segment that is not missing, picture or numeric is rejected with false.
		boolean result = true;
		if (rangeSegment instanceof MissingValueRangeSegment) {
			//Wrap the missing value segment in a picture segment
			missingRangeSegments.addElement(new PictureRangeSegment((MissingValueRangeSegment) rangeSegment));
		} else {
			if (rangeSegment instanceof PictureRangeSegment) {
				Object val = ((PictureRangeSegment)rangeSegment).getSegment();
				if (val instanceof MissingValueRangeSegment) {
					missingRangeSegments.addElement(rangeSegment);
				} else {
					rangeSegments.addElement(rangeSegment);
				}
			} else {
				if (rangeSegment instanceof NumericRangeSegment) {
					rangeSegments.addElement(new PictureRangeSegment((NumericRangeSegment) rangeSegment));
				} else { 
				  //Unsupported segment type, not added
				  result = false;
				}
			}
		}
		return result;
	}

  @Override
  public void init(Hashtable missingValues) {
      super.init(missingValues);
      // A NaN multiplier means none was set, so it is derived from the other-value label; when fmt
      // is set, the default options switch to no-edit instead.
      if (!fmt) {
        if (Double.isNaN(options.mult)) {
		  options.mult = calMult(otherLabel);
        }
	  } else {
		options.setNoEdit(true);
	  }
  }
    
  @Override
  protected int parseValue(RangeSegment rangeSegment, Hashtable missingValues) {
  	int result = 0;
	PictureRangeSegment rsegment = (PictureRangeSegment)rangeSegment;
	// Only segments whose value is a String picture are parsed by the parent; any other segment
	// returns 0 untouched.
	if (rsegment.getValue(null) instanceof String) {
		result = super.parseValue(rangeSegment, missingValues);
		PictureOptions options = rsegment.getPictureOptions();
		if (Double.isNaN(options.mult)) {
			options.mult = calMult((String)rsegment.getValue(null));
		}
		
	}
	return result;
  }
  
  public boolean isRound() {
  	return round;
  }
  
  public void setRound(boolean round) {
  	this.round = round;
  }

  /**
   * Returns 10 raised to the count of consecutive digits right after the first '.', so "9.99"
   * gives 100 and "999" gives 1.
   */
  private double calMult(String s) {
  	double mult = 1;
	int index = s.indexOf(".");
	if (index != -1) {
	  char c;
	  for (int i=index+1;i<s.length();i++) {
		c = s.charAt(i);
		if (Character.isDigit(c)) {
		  mult = mult * 10;
		} else {
		  break;
		}
	  }
	}
	return mult;
  }
	
	public void setPictureOptions(PictureOptions options) {
		if (options != null) {
			this.options = options;
		}
	}
	
	public PictureOptions getPictureOptions() {
		return this.options;
	}
	
  private FieldPosition position = new FieldPosition(0);
  private StringBuffer result = new StringBuffer();
  
  /**
   * Returns a string for this picture format.
   * @param val  the Value
   */
  @Override
  public String getValue(Object val) {
	result.setLength(0);
    boolean missing;
	int width = getWidth();
	missing = (val instanceof MissingValues);
	// Values other than Number or MissingValues are rejected before any segment is looked up.
	if (!(val instanceof Number) && !missing) {
	  throw new IllegalArgumentException("Value should be a Numeric or a MissingValue");
	}
	
	PictureRangeSegment rangeSegment = (PictureRangeSegment)getRangeSegment(val);
	
    if (rangeSegment != null) {
      Object value  = rangeSegment.getValue(val);
	  // A Format result is appended as produced, with no padding to the width.
	  if (value instanceof Format) { //Use the Picture Format for this one...
		result.append(((Format)value).format(val, new StringBuffer(), position));
	  } else {
	  	if (missing)
		{
			result.append(value.toString());
			insertLeadingBlanks(result, 0, width);
		} else {
	      loadPicture(value.toString(), rangeSegment.getPictureOptions(), ((Number)val).doubleValue(), result);
		}
	  }
    } else {
      if (missing) {
         result.append(val.toString());
		 insertLeadingBlanks(result, 0, width);
      } else {
      	 String picture = getOtherValue(val);
		 loadPicture(picture, getPictureOptions(), ((Number)val).doubleValue(), result);
      }
    }
    return result.toString();
  }
  
	private void loadPicture(String picture, PictureOptions pictureOptions, double v, StringBuffer result) {
		int width = getWidth();

		// Only the scaled magnitude is used: digit selectors are filled right to left from its
		// digits, then with zeros, and other characters are copied. Example: picture "009.99",
		// multiplier 100, value 3.5 gives 350 and builds "003.50"; the leftmost nonzero selector
		// sits at 2, so the two zeros before it are stripped, leaving "3.50".
		if (!pictureOptions.getNoEdit()) {
			char c;
			boolean containsNonZero = false;
			v = Math.abs(v); // Taking the absolute value
			v = v * pictureOptions.getMult();
			int index = 0;
			// With only '0' selectors this stays past the end, so leading zeros are stripped up to
			// the first nonzero digit.
			int fillIndex = picture.length() + 1;
			String sValue;
			if (v != 0) {
				// Without rounding the cast truncates, so 3.579 times 100 yields 357.
				sValue = String.valueOf((long) (isRound() ? Math.round(v) : v));
				index = sValue.length() - 1;
			} else {
				index = -1;
				sValue = null;
			}
			for (int i = picture.length() - 1; i >= 0; i--) {
				c = picture.charAt(i);
				if (Character.isDigit(c)) {
					containsNonZero = true;
					if (index >= 0) {
						result.insert(0, sValue.charAt(index--));
					} else {
						result.insert(0, '0');
					}
					// a nonzero digit selector keeps leading zeros from here on
					if (c != '0') {
						fillIndex = i;
					}
				} else {
					result.insert(0, c);
				}
			}
			if (containsNonZero) {
				int count = 0;
				c = ' ';			
				for (int i = 0; i < result.length(); i++) {
					c = result.charAt(i);
					if (!Character.isDigit(c) || (c == '0' && i < fillIndex)) {
						count++;
					} else {
						break;
					}
				}
				if (count > 0) {
					// When everything was stripped, as for a zero value with only '0' selectors,
					// the prefix is skipped and the field becomes pure fill.
					if (count == result.length()) {
						result.setLength(0);
					} else {
						String temp = result.toString().substring(count);
						result.setLength(0);
						result.append(temp);
					}
				}
			}
			if (containsNonZero && result.length() != 0) {
				result.insert(0, pictureOptions.getPrefix());
			}
			int length = result.length();
			// Results that are too long keep their rightmost width characters; short ones are
			// left-padded with the fill character.
			if (width - length < 0) {
				String temp = result.toString().substring(length - width);
				result.setLength(0);
				result.append(temp);
			} else {
				if (width - length != 0) {
					char fillOption = pictureOptions.getFill();
					for (int i = 0; i < width - length; i++) {
						result.insert(0, fillOption);
					}
				}
			}
		} else {
			// No-edit mode shows the picture text itself, cut from the right or blank-padded to
			// the width.
			int length = picture.length();
			result.append(picture);
			if (width - length < 0) {
				result.setLength(width);
			} else {
				insertLeadingBlanks(result, 0, width);
			}
		}

	}
  
  
	/**
	 * Inserts width minus length spaces at where; nothing happens when the buffer is already that
	 * wide or wider.
	 */
	private void insertLeadingBlanks(StringBuffer toFormat, int where, int width) {
	  int numOfSpaces = width - toFormat.length();
	  if (numOfSpaces > 0) {
		toFormat.ensureCapacity(width);
		for (int i = 0; i < numOfSpaces;i++) {
		  toFormat.insert(where,' ');
		}
	  }
	}
	

}
