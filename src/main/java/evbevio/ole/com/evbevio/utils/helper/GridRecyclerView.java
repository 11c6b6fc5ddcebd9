/*
 * Lets a grid layout animation run on a RecyclerView by giving each child grid animation
 * parameters: its row, its column and the row and column counts. These are worked out from the
 * child's index and the GridLayoutManager's span count. Under any other layout manager the default
 * parameters are used.
 */
package evbevio.ole.com.evbevio.utils.helper;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.GridLayoutAnimationController;

/**
 * A RecyclerView whose children get grid animation parameters under a GridLayoutManager, so that
 * a gridLayoutAnimation runs on it.
 */
public class GridRecyclerView extends RecyclerView {

    public GridRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void attachLayoutAnimationParameters(View child, ViewGroup.LayoutParams params, int index, int count) {
        if (!(getLayoutManager() instanceof GridLayoutManager)) {
            // Under a linear or other manager, the superclass attaches its plain index-based
            // parameters.
            super.attachLayoutAnimationParameters(child, params, index, count);
            return;
        }
        GridLayoutAnimationController.AnimationParameters parameters =
                (GridLayoutAnimationController.AnimationParameters) params.layoutAnimationParameters;
        // A child may already carry a parameters object, so a new one is created only when none is
        // there; the fields are overwritten on every pass.
        if (parameters == null) {
            parameters = new GridLayoutAnimationController.AnimationParameters();
            params.layoutAnimationParameters = parameters;
        }
        int columns = ((GridLayoutManager) getLayoutManager()).getSpanCount();
        parameters.count = count;
        parameters.index = index;
        parameters.columnsCount = columns;
        // Rows are rounded up, so 10 children in 3 columns give (10 + 2) / 3 = 4 rows.
        parameters.rowsCount = (count + columns - 1) / columns;
        // Items fill row by row, so index 7 with 3 columns lands in row 7 / 3 = 2, column 7 % 3 =
        // 1.
        parameters.column = index % columns;
        parameters.row = index / columns;
    }
}
