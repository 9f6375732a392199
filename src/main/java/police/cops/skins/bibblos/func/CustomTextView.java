/*
 * Loads the bundled Josefin Sans asset in every constructor, so labels inflated from XML or built
 * in code get the same typeface. A new Typeface is created from assets on each construction.
 */
package police.cops.skins.bibblos.func;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

public class CustomTextView extends androidx.appcompat.widget.AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
        setFont();
    }

    public CustomTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFont();
    }

    public CustomTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setFont();
    }

    /**
     * Same font as func.Button, so labels and buttons match.
     */
    private void setFont() {
        Typeface font = Typeface.createFromAsset(getContext().getAssets(), "fonts/JosefinSans-Regular.ttf");
        setTypeface(font, Typeface.NORMAL);
    }
}
