/*
 * Replacement for the colour picker library's view, written for this app. It draws a palette:
 * hue from left to right, from white at the top to the full colour in the middle and, with
 * brightness enabled, to black at the bottom. With alpha enabled, a strip below the palette sets
 * the opacity from clear on the left to opaque on the right. A touch picks the colour under it
 * and tells every subscribed observer.
 */
package top.defaults.colorpicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class ColorPickerView extends View {

    /**
     * Hue runs left to right over a flat rectangle here, where the library draws a round colour
     * wheel.
     */
    private static final int[] HUES = {Color.RED, Color.YELLOW, Color.GREEN, Color.CYAN, Color.BLUE, Color.MAGENTA, Color.RED};

    private final List<ColorObserver> observers = new ArrayList<>();
    private final Paint paint = new Paint();
    private boolean enabledBrightness;
    private boolean enabledAlpha;
    private boolean onlyUpdateOnTouchEventUp;
    private int initialColor = Color.WHITE;
    private int color = Color.WHITE;

    public ColorPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnabledBrightness(boolean enabledBrightness) {
        this.enabledBrightness = enabledBrightness;
        invalidate();
    }

    public void setEnabledAlpha(boolean enabledAlpha) {
        this.enabledAlpha = enabledAlpha;
        invalidate();
    }

    public void setOnlyUpdateOnTouchEventUp(boolean onlyUpdateOnTouchEventUp) {
        this.onlyUpdateOnTouchEventUp = onlyUpdateOnTouchEventUp;
    }

    /** The colour shown at first, and the one that reset() goes back to. */
    public void setInitialColor(int initialColor) {
        this.initialColor = initialColor;
        color = initialColor;
        invalidate();
    }

    /** Subscribing reports nothing; the observer hears of the next colour picked. */
    public void subscribe(ColorObserver observer) {
        observers.add(observer);
    }

    public void reset() {
        setColor(initialColor, false);
    }

    private int paletteHeight() {
        return enabledAlpha ? getHeight() * 5 / 6 : getHeight();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth(), height = paletteHeight();
        float middle = enabledBrightness ? height / 2f : height;
        paint.setShader(new LinearGradient(0, 0, width, 0, HUES, null, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, height, paint);
        paint.setShader(new LinearGradient(0, 0, 0, middle, Color.WHITE, Color.TRANSPARENT, Shader.TileMode.CLAMP));
        canvas.drawRect(0, 0, width, middle, paint);
        if (enabledBrightness) {
            paint.setShader(new LinearGradient(0, middle, 0, height, Color.TRANSPARENT, Color.BLACK, Shader.TileMode.CLAMP));
            canvas.drawRect(0, middle, width, height, paint);
        }
        if (enabledAlpha) {
            int rgb = color & 0xFFFFFF;
            paint.setShader(new LinearGradient(0, 0, width, 0, rgb, 0xFF000000 | rgb, Shader.TileMode.CLAMP));
            canvas.drawRect(0, height, width, getHeight(), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_UP || (!onlyUpdateOnTouchEventUp
                && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE))) {
            setColor(colorAt(event.getX(), event.getY()), true);
        }
        return true;
    }

    /** The colour drawn under the point: the palette's, or in the alpha strip the opacity. */
    private int colorAt(float x, float y) {
        float fx = Math.max(0f, Math.min(1f, x / Math.max(1, getWidth())));
        int height = Math.max(1, paletteHeight());
        if (y >= height) {
            return (Math.round(fx * 255) << 24) | (color & 0xFFFFFF);
        }
        float scaled = fx * (HUES.length - 1);
        int stop = Math.min((int) scaled, HUES.length - 2);
        int rgb = blend(HUES[stop], HUES[stop + 1], scaled - stop);
        float middle = enabledBrightness ? height / 2f : height;
        float fy = Math.max(0f, y);
        if (fy < middle) {
            rgb = blend(Color.WHITE, rgb, fy / middle);
        } else if (enabledBrightness) {
            rgb = blend(rgb, Color.BLACK, Math.min(1f, (fy - middle) / (height - middle)));
        }
        int alpha = enabledAlpha ? Color.alpha(color) : 255;
        return (alpha << 24) | (rgb & 0xFFFFFF);
    }

    private static int blend(int from, int to, float amount) {
        return Color.rgb(
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * amount),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * amount),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * amount));
    }

    private void setColor(int color, boolean fromUser) {
        this.color = color;
        invalidate();
        for (ColorObserver observer : observers) {
            observer.onColor(color, fromUser, true);
        }
    }
}
