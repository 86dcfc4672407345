// Stand-in for AndEngine (not served here): a string in a font, sized by measuring it. Its capacity
// is fixed when it is made, by the placeholder's length or the maximum given (line breaks do not
// count), and a longer string is refused.
package org.andengine.entity.text;

import org.andengine.entity.Entity;
import org.andengine.opengl.font.Font;
import org.andengine.opengl.vbo.VertexBufferObjectManager;

public class Text extends Entity {
    private final Font mFont;
    private final int mCharactersMaximum;
    private CharSequence mText;
    private TextOptions mTextOptions;

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final VertexBufferObjectManager pVertexBufferObjectManager) {
        this(pX, pY, pFont, pText, countCharacters(pText), pVertexBufferObjectManager);
    }

    public Text(final float pX, final float pY, final Font pFont, final CharSequence pText, final int pCharactersMaximum,
            final VertexBufferObjectManager pVertexBufferObjectManager) {
        super(pX, pY, 0, 0);
        this.mFont = pFont;
        this.mCharactersMaximum = pCharactersMaximum;
        this.setText(pText);
    }

    private static int countCharacters(final CharSequence pText) {
        return (int) pText.chars().filter(c -> c != '\n').count();
    }

    public CharSequence getText() {
        return this.mText;
    }

    public void setText(final CharSequence pText) {
        if (countCharacters(pText) > this.mCharactersMaximum) {
            throw new OutOfCharactersException("Characters: maximum: '" + this.mCharactersMaximum + "' required: '" + countCharacters(pText) + "'.");
        }
        this.mText = pText;
        float width = 0;
        final String[] lines = pText.toString().split("\n", -1);
        for (final String line : lines) {
            width = Math.max(width, this.mFont.getStringWidth(line));
        }
        this.mWidth = width;
        this.mHeight = lines.length * this.mFont.getLineHeight();
    }

    public void setTextOptions(final TextOptions pTextOptions) {
        // The options are only stored, and nothing here reads them, so alignment changes neither
        // measuring nor placing; in AndEngine they align each line within the text.
        this.mTextOptions = pTextOptions;
    }

    public static class OutOfCharactersException extends RuntimeException {
        private static final long serialVersionUID = 1L;

        public OutOfCharactersException(final String pMessage) {
            super(pMessage);
        }
    }
}
