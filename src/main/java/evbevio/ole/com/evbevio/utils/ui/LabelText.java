/*
 * Lays a bold label beside a TextView of values joined with commas, both built in code rather than
 * from a layout. The row starts GONE and updateData never changes its visibility, so the caller
 * has to show it.
 */
package evbevio.ole.com.evbevio.utils.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

/**
 * A label beside its values; hidden until the owner shows it.
 */
public class LabelText extends LinearLayout {

    private TextView label;
    private TextView values;

    public LabelText(Context context, AttributeSet attrs) {
        super(context, attrs);
        label = new TextView(context);
        label.setTypeface(Typeface.DEFAULT_BOLD);
        values = new TextView(context);
        addView(label);
        addView(values);
        setVisibility(GONE);
    }

    public void updateData(String label, List<String> values) {
        this.label.setText(label);
        // The values ["a", "b"] show as "a, b", and an empty list shows an empty string.
        this.values.setText(TextUtils.join(", ", values));
    }
}
