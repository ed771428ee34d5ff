/* Stand-in for the calralia library, which can't be had: only what this project calls. */
package calralia;

import java.awt.Color;

public class ResizableNode extends Node {
    private int width = DEFAULT_SIZE;
    private int height = DEFAULT_SIZE;

    public ResizableNode(Object id) {
        super(id);
    }

    public void setSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public void putCustomDraw(boolean customDraw) {
        putProperty("custom.draw", Boolean.valueOf(customDraw));
    }

    public void putCustomDrawShapeFactory(int factory) {
        putProperty("custom.draw.shape.factory", new Integer(factory));
    }

    public void putCustomDrawGradient(boolean gradient) {
        putProperty("custom.draw.gradient", Boolean.valueOf(gradient));
    }

    public void putCustomDrawGradientFactory(int factory) {
        putProperty("custom.draw.gradient.factory", new Integer(factory));
    }

    public void putCustomDrawFillColor(Color color) {
        putProperty("body.color", color);
    }

    public void putCustomDrawOutline(boolean outline) {
        putProperty("custom.draw.outline", Boolean.valueOf(outline));
    }

    public void putBorderColor(Color color) {
        putProperty("border.color", color);
    }

    public void putBorderInsets(int insets) {
        putProperty("border.insets", new Integer(insets));
    }

    public void putBorderStroke(String stroke) {
        putProperty("border.stroke", stroke);
    }

    public void putBorderAntialias(boolean antialias) {
        putProperty("border.antialias", Boolean.valueOf(antialias));
    }
}
