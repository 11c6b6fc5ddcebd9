// Stand-in for the html-textview library's HtmlHttpImageGetter, which no registry here serves: only
// what HelpFragment calls, written from that use.
package org.sufficientlysecure.htmltextview;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.widget.TextView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

/**
 * Fetches the img sources of the HTML over HTTP off the main thread, then redraws the text view.
 */
public class HtmlHttpImageGetter implements Html.ImageGetter {

    private final TextView container;

    public HtmlHttpImageGetter(TextView container) {
        this.container = container;
    }

    @Override
    public Drawable getDrawable(String source) {
        UrlDrawable urlDrawable = new UrlDrawable();
        new Thread(() -> {
            try (InputStream in = new URL(source).openStream()) {
                Drawable drawable = Drawable.createFromStream(in, source);
                if (drawable != null) {
                    container.post(() -> {
                        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                        urlDrawable.drawable = drawable;
                        urlDrawable.setBounds(drawable.getBounds());
                        container.setText(container.getText());
                    });
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }).start();
        return urlDrawable;
    }

    /**
     * Draws the fetched image once it is there, and nothing before.
     */
    private static class UrlDrawable extends Drawable {
        private Drawable drawable;

        @Override
        public void draw(Canvas canvas) {
            if (drawable != null) {
                drawable.draw(canvas);
            }
        }

        @Override
        public void setAlpha(int alpha) {
        }

        @Override
        public void setColorFilter(ColorFilter colorFilter) {
        }

        @Override
        public int getOpacity() {
            return PixelFormat.TRANSLUCENT;
        }
    }
}
