/*
 * Warps a bitmap by moving the vertices of a 91 by 121 grid over which drawBitmapMesh stretches
 * the bitmap. The constructor fills MainAct's static meshVerts and originalVerts arrays with an
 * evenly spaced grid. onTouchEvent records each touch and calls deform on every move and on lift,
 * deform reshapes meshVerts around that point according to MainAct.selectedTool and brushSize, and
 * onDraw draws the bitmap through the current mesh. Because the vertices live in static arrays,
 * building a new WarpView resets the mesh that every instance shares.
 */
package app.privario.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import androidx.activity.f_2;

import com.privario.photo_booth.R;
import com.privario.photo_booth.privario.MainAct;

public final class WarpView extends View {
    public final Bitmap bitmap;
    public boolean dragging;
    /**
     * This off-screen start value stands until the first ACTION_DOWN records a real point; the
     * move tool measures each drag step from lastX and lastY.
     */
    public float lastX = -9999.0f;
    public float lastY;
    public float touchX;
    public float touchY;

    public WarpView(Context context, Bitmap bitmap)
    {
        super(context);
        Paint paint = new Paint();
        setFocusable(true);
        setBackgroundColor(Color.TRANSPARENT);
        this.bitmap = bitmap;
        paint.setColor(Color.RED);
        new Thread(new f_2(this, 27)).start();
        float width = bitmap.getWidth();
        float height = bitmap.getHeight();
        int row = 0;
        int index = 0;
        // Lay out a 91 x 121 vertex grid evenly over the bitmap
        while (row <= 120) {
            float y = row * height / 120.0f;
            int col = 0;
            while (col <= 90) {
                float x = col * width / 90.0f;
                // Vertices are stored row by row, two floats each, so vertex (row, col) sits at
                // index 2*(row*91+col), which gives 91*121*2 = 22022 floats in all.
                MainAct.meshVerts[index + 0] = x;
                MainAct.meshVerts[index + 1] = y;
                MainAct.originalVerts[index + 0] = x;
                MainAct.originalVerts[index + 1] = y;
                col++;
                index += 2;
            }
            row++;
        }
    }

    public final void deform(float x, float y)
    {
        // Touch points beyond the bitmap's right or bottom edge change nothing.
        if (!(x > this.bitmap.getWidth())) {
            if (!(y > this.bitmap.getHeight())) {
                // Each vertex moves from its current position rather than its original one, so
                // repeated calls build on one another.
                for (int i = 0; i < 22022; i += 2) {
                    float originX = MainAct.meshVerts[i + 0];
                    float originY = MainAct.meshVerts[i + 1];
                    float dx = x - originX;
                    float dy = y - originY;
                    float distance = (float) Math.sqrt((dx * dx) + (dy * dy));
                    float strength;
                    if (MainAct.selectedTool == R.id.twirl || MainAct.selectedTool == R.id.twirlcw) {
                        if (MainAct.brushSize > distance) {
                            // Twirl strength falls linearly from sqrt(brushSize)/72 at the touch
                            // point to 0 at distance brushSize; for example, brushSize 100 at
                            // distance 50 gives (10 - 5)/72 ≈ 0.069 radians.
                            strength = (float) (Math.sqrt(MainAct.brushSize) - (distance / Math.sqrt(MainAct.brushSize))) / 72.0f;
                            if (strength < 0.0f) {
                                strength = 0.0f;
                            }
                        } else {
                            strength = 0.0f;
                        }
                    } else {
                        // Gaussian falloff around the touch point
                        strength = (float) Math.pow(Math.E, -Math.pow((distance * 2.0d) / MainAct.brushSize, 2.0d)) / 10.0f;
                    }
                    // Only the twirl formula can reach 1 here, when brushSize is at least 72² =
                    // 5184; the Gaussian formula peaks at 0.1, for example 0.1·e⁻¹ ≈ 0.037 at
                    // distance brushSize/2.
                    if (strength >= 1.0f) {
                        MainAct.meshVerts[i + 0] = x;
                        MainAct.meshVerts[i + 1] = y;
                        if (MainAct.selectedTool == R.id.remove) {
                            MainAct.meshVerts[i + 0] = MainAct.originalVerts[i + 0];
                            MainAct.meshVerts[i + 1] = MainAct.originalVerts[i + 1];
                        }
                    } else if (MainAct.selectedTool == R.id.grow) {
                        MainAct.meshVerts[i + 0] = originX - (dx * strength);
                        MainAct.meshVerts[i + 1] = originY - (dy * strength);
                    } else if (MainAct.selectedTool == R.id.twirl) {
                        // atan2(-dy, -dx) is the vertex's angle as seen from the touch point, so
                        // adding strength rotates it about that point at the same distance;
                        // twirlcw subtracts and turns the other way.
                        float angle = (float) Math.atan2(-dy, -dx);
                        MainAct.meshVerts[i + 0] = (float) (Math.cos(angle + strength) * distance + x);
                        MainAct.meshVerts[i + 1] = (float) (Math.sin(angle + strength) * distance + y);
                    } else if (MainAct.selectedTool == R.id.twirlcw) {
                        float angle = (float) Math.atan2(-dy, -dx);
                        MainAct.meshVerts[i + 0] = (float) (Math.cos(angle - strength) * distance + x);
                        MainAct.meshVerts[i + 1] = (float) (Math.sin(angle - strength) * distance + y);
                    } else if (MainAct.selectedTool == R.id.remove) {
                        // Remove moves each vertex 20 × strength of the way back to its original
                        // position, about 0.74 of the gap at distance brushSize/2.
                        float deltaY = MainAct.originalVerts[i + 1] - MainAct.meshVerts[i + 1];
                        float currentX = MainAct.meshVerts[i + 0];
                        MainAct.meshVerts[i + 0] = (MainAct.originalVerts[i + 0] - currentX) * strength * 20.0f + currentX;
                        MainAct.meshVerts[i + 1] = deltaY * strength * 20.0f + MainAct.meshVerts[i + 1];
                    } else if (MainAct.selectedTool == R.id.move) {
                        // The move tool shifts each vertex along the drag step since the previous
                        // event, by the step length times 5 × strength; a 10 px step at strength
                        // 0.1 moves it 5 px.
                        float moveX = x - this.lastX;
                        float moveY = y - this.lastY;
                        // Only a drag step of no length leaves the mesh unchanged.
                        if (!(moveY == 0.0f && moveX == 0.0f)) {
                            float angle = (float) Math.atan2(moveY, moveX);
                            float moveDistance = (float) Math.sqrt((moveY * moveY) + (moveX * moveX));
                            MainAct.meshVerts[i + 0] = (float) (Math.cos(angle) * moveDistance * strength * 5.0d + originX);
                            MainAct.meshVerts[i + 1] = (float) (Math.sin(angle) * moveDistance * strength * 5.0d + originY);
                        }
                    } else {
                        // Any other tool pulls each vertex toward the touch point by strength
                        // times its offset, the opposite of grow.
                        MainAct.meshVerts[i + 0] = originX + (dx * strength);
                        MainAct.meshVerts[i + 1] = originY + (strength * dy);
                    }
                }
                // Pin border vertices back to their original positions: the rows have 91 vertices,
                // the left and right columns 121.
                for (int i = 0; i <= 120; i++) {
                    if (i <= 90) {
                        // Top row: vertex i is at indices 2i and 2i+1.
                        MainAct.meshVerts[i * 2] = MainAct.originalVerts[i * 2];
                        MainAct.meshVerts[(i * 2) + 1] = MainAct.originalVerts[(i * 2) + 1];
                    }
                    // Left column: the first vertex of row i, vertex i*91.
                    MainAct.meshVerts[((i * 91) * 2) + 0] = MainAct.originalVerts[((i * 91) * 2) + 0];
                    MainAct.meshVerts[(((i * 91) * 2) + 0) + 1] = MainAct.originalVerts[(((i * 91) * 2) + 0) + 1];
                    // Right column: the last vertex of row i, whose x is at 2*((i+1)*91)-2.
                    MainAct.meshVerts[((((i + 1) * 91) * 2) - 2) + 0] = MainAct.originalVerts[((((i + 1) * 91) * 2) - 2) + 0];
                    MainAct.meshVerts[((((i + 1) * 91) * 2) - 1) + 0] = MainAct.originalVerts[((((i + 1) * 91) * 2) - 3) + 0];
                    if (i <= 90) {
                        // Bottom row: it starts at vertex 120*91 = 10920, which is float index
                        // 21840.
                        MainAct.meshVerts[(i * 2) + 21840] = MainAct.originalVerts[(i * 2) + 21840];
                        MainAct.meshVerts[((i * 2) + 21840) + 1] = MainAct.originalVerts[((i * 2) + 21840) + 1];
                    }
                }
            }
        }
    }

    public final void onDraw(Canvas canvas)
    {
        // The 90 by 120 values count mesh cells, one fewer than the vertices per row and per
        // column, and no vertex colours are passed.
        canvas.drawBitmapMesh(this.bitmap, 90, 120, MainAct.meshVerts, 0, null, 0, null);
    }

    public final boolean onTouchEvent(MotionEvent motionEvent)
    {
        this.touchX = motionEvent.getX();
        this.touchY = motionEvent.getY();
        // dragging is kept only for tools other than move.
        if (MainAct.selectedTool != R.id.move) {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    this.dragging = true;
                    break;
                case MotionEvent.ACTION_UP:
                    this.dragging = false;
                    break;
                default:
                    break;
            }
        }
        // Because the action is not masked, multi-touch actions fall to default.
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Down only records the start point, with no deformation.
                this.lastX = this.touchX;
                this.lastY = this.touchY;
                break;
            case MotionEvent.ACTION_UP:
                // Up applies one last deform at the lift point without updating lastX and lastY.
                deform(this.touchX, this.touchY);
                break;
            case MotionEvent.ACTION_MOVE:
                deform(this.touchX, this.touchY);
                // lastX and lastY are updated after deform, so the move tool's step runs from the
                // previous event to this one.
                this.lastX = this.touchX;
                this.lastY = this.touchY;
                break;
            default:
                break;
        }
        // The view redraws after every event, and returning true keeps the rest of the gesture
        // coming to this view.
        invalidate();
        return true;
    }
}
