package evbevio.ole.com.evbevio.utils.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.app.AppCompatViewInflater;

/**
 * EasyPermissions' app settings dialog runs on androidx appcompat, while the dialog layouts in the
 * resources are the support library's and name its widgets. As the view inflater of that dialog's
 * theme, this makes the androidx widget of the same name instead.
 */
public class AndroidxViewInflater extends AppCompatViewInflater {

    @Override
    protected View createView(Context context, String name, AttributeSet attrs) {
        String androidxName = name.replace("android.support.v7.widget.", "androidx.appcompat.widget.")
                .replace("android.support.v4.widget.", "androidx.core.widget.");
        try {
            return androidxName.equals(name) ? null : (View) Class.forName(androidxName)
                    .getConstructor(Context.class, AttributeSet.class).newInstance(context, attrs);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
