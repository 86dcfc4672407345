// Stand-in for AndEngine (not served here): how the lines of a Text line up.
package org.andengine.util;

public enum HorizontalAlign {
    LEFT,
    CENTER,
    RIGHT
}
