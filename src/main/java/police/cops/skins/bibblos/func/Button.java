/*
 * Button that applies a font loaded from the app's assets in each of its three constructors, so
 * buttons made in code and from XML layouts all get the same typeface.
 */
package police.cops.skins.bibblos.func;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class Button extends androidx.appcompat.widget.AppCompatButton {

    public Button(Context context) {
        super(context);
        setFont();
    }

    public Button(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public Button(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    private void setFont() {
        // The font file is read from assets again for every button built, because nothing here
        // caches the Typeface.
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/JosefinSans-Regular.ttf");
        setTypeface(font, Typeface.NORMAL);
    }
}
