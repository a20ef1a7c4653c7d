package com.braritro.market.view.base;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.braritro.market.AppContext;
import com.braritro.market.AppTheme;
import com.braritro.market.R;
import com.braritro.market.app.SwipeBackable;
import com.braritro.market.util.KeyboardUtils;
import com.braritro.market.util.ThemeUtils;
import com.braritro.market.widget.slidr.widget.SliderPanel;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.lang.reflect.Method;

/**
 * Base of the app's screens. It wraps the content in a swipe-back panel, colours the status bar
 * and toolbar with the app theme, lets a fragment take the back press first, and registers
 * screens that have @Subscribe methods on the EventBus while they exist.
 */
public class BaseActivity extends AppCompatActivity {
    private SliderPanel sliderPanel;
    private OnBackPressListener onBackPressListener;
    private boolean eventBusRegistered;

    /**
     * Asked first on a back press, e.g. by a fragment that closes its popups before the screen.
     */
    public interface OnBackPressListener {
        /**
         * Returns true when the press was handled and the screen stays.
         */
        boolean handleBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initWindow();
        // Attached before the subclass sets its content: the content goes into the window's frame,
        // which the panel already holds, so screens find the panel right after setContentView.
        sliderPanel = SliderPanel.attach(this);
        sliderPanel.setSlideEnabled(!(this instanceof SwipeBackable) || ((SwipeBackable) this).isSwipeBackEnabled());
        // EventBus throws for a class without @Subscribe methods, so only those register.
        if (hasSubscriberMethods(getClass())) {
            EventBus.getDefault().register(this);
            eventBusRegistered = true;
        }
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The subclass has set its content by now, so the colours reach its views.
        onAppThemeChange(AppContext.getAppTheme());
    }

    @Override
    protected void onDestroy() {
        if (eventBusRegistered) {
            EventBus.getDefault().unregister(this);
            eventBusRegistered = false;
        }
        super.onDestroy();
    }

    public Activity getActivity() {
        return this;
    }

    /**
     * Sets the app's theme on this screen. Screens call it before super.onCreate, so their layout
     * inflates under it whatever theme the manifest names.
     */
    protected void setupTheme() {
        setTheme(R.style.AppTheme);
    }

    /**
     * Window setup done once in onCreate: the theme's content background behind the screen.
     * Screens that show other windows through theirs override it with nothing.
     */
    protected void initWindow() {
        getWindow().setBackgroundDrawable(new ColorDrawable(AppContext.getAppTheme().getContentBackgroundColor()));
    }

    /**
     * Applies the theme's colours to this screen. Subclasses colour their own views after calling
     * applyThemeColors().
     */
    public void onAppThemeChange(AppTheme appTheme) {
        applyThemeColors();
    }

    protected void applyThemeColors() {
        setupStatusBar();
        applyToolbarTheme();
    }

    /**
     * The status bar in the theme's colour. Screens that draw under the status bar override this;
     * it may run more than once.
     */
    protected void setupStatusBar() {
        KeyboardUtils.setStatusBarColor(this, ThemeUtils.getStatusBarColor());
    }

    /**
     * Themes the screen's toolbar. Screens colour their toolbars differently (some sit on the
     * content background), so only those whose toolbar is on the theme colour override it.
     */
    protected void applyToolbarTheme() {
    }

    protected void setToolbarAlpha(float alpha) {
        View toolbar = findViewById(R.id.toolbar);
        if (toolbar != null) {
            toolbar.setAlpha(alpha);
        }
    }

    protected void hideKeyboard() {
        KeyboardUtils.hideKeyboard(this);
    }

    /**
     * Turns swipe-back on or off, e.g. while a screen's own drag gesture is running.
     */
    public void setSlidrEnabled(boolean enabled) {
        sliderPanel.setSlideEnabled(enabled);
    }

    public void setOnBackPressListener(OnBackPressListener listener) {
        onBackPressListener = listener;
    }

    @Override
    public void onBackPressed() {
        if (onBackPressListener != null && onBackPressListener.handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public void finish() {
        // A keyboard left open would stay up over the screen below.
        hideKeyboard();
        super.finish();
    }

    private static boolean hasSubscriberMethods(Class<?> type) {
        for (Class<?> c = type; c != null && c != BaseActivity.class; c = c.getSuperclass()) {
            for (Method method : c.getDeclaredMethods()) {
                if (method.isAnnotationPresent(Subscribe.class)) {
                    return true;
                }
            }
        }
        return false;
    }
}
