package com.google.android.material.bottomnavigation;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

/**
 * Stand-in for Material's bottom navigation: a row of buttons, one for each item of a menu
 * resource, that calls its listener with the item tapped.
 */
public class BottomNavigationView extends LinearLayout {
    public b listener;

    public BottomNavigationView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    public void inflateMenu(int menuRes) {
        Menu menu = new PopupMenu(getContext(), this).getMenu();
        new MenuInflater(getContext()).inflate(menuRes, menu);
        for (int index = 0; index < menu.size(); index++) {
            final MenuItem item = menu.getItem(index);
            Button button = new Button(getContext());
            button.setText(item.getTitle());
            button.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.a(item);
                    }
                }
            });
            addView(button, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnNavigationItemSelectedListener(b listener) {
        this.listener = listener;
    }

    /** Called with the item that was tapped. */
    public interface b {
        boolean a(MenuItem item);
    }
}
