/*
 * A compound view that inflates an icon and a count label, used as the content that cluster marker
 * bitmaps are drawn from. Every constructor runs init, so the child references are set before
 * setClusterSize or setIcon is called.
 */
package com.is.android.components.cluster;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.is.android.R;

public class IconCounterLayout extends RelativeLayout {
    private TextView    counter;
    private ImageView   icon;

    //----------------------------------------------------------------------------------------------
    // Constructors & init
    //----------------------------------------------------------------------------------------------

    public IconCounterLayout(Context context) {
        super(context);
        init(context);
    }

    public void init(Context context) {
        // Inflating with this view as root attaches the children to this layout, which is why the
        // findViewById calls below find them.
        View.inflate(context, R.layout.icon_counter_layout, this);

        counter = (TextView) findViewById(R.id.counter);
        icon    = (ImageView) findViewById(R.id.icon);
    }

    public void setClusterSize(long size){
        // A size of 1 or less hides the label with GONE, so it takes no space; a size of 5 shows
        // "5".
        if(size > 1){
            counter.setVisibility(VISIBLE);
            counter.setText(String.valueOf(size));
        }else{
            counter.setVisibility(GONE);
        }
    }

    public void setIcon(Drawable icon) {
        // If the inflated layout has no view with the icon id, the call does nothing.
        if(this.icon != null){
            this.icon.setImageDrawable(icon);
        }
    }

    public IconCounterLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public IconCounterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }
}
