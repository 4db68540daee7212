/*
 * Holds three int values as a value object: equals compares color, color_Tag and color_bubble in
 * that order and hashCode mixes the same three, so equal instances always hash alike.
 */
package app.model;

public final class ColorModel {
    public int color = 0;
    public int color_Tag = 0;
    public int color_bubble = 0;


    @Override
    public String toString() {
        return "Color(color=" + this.color +
                ", color_Tag=" + this.color_Tag +
                ", color_bubble=" + this.color_bubble + ')';
    }


    public ColorModel(int color, int color_tag, int color_bubble) {
        this.color = color;
        this.color_Tag = color_tag;
        this.color_bubble = color_bubble;

    }
    /**
     * Getters exist for color and color_bubble only; color_Tag is read through its public field.
     */
    public final int getColor() {
        return this.color;
    }

    public final int getColorBubble() {
        return this.color_bubble;
    }

    @Override
    public int hashCode() {
        // Each field is folded in with multiplier 31, wrapping on int overflow; example: 1, 2, 3
        // give (1*31+2)*31+3 = 1026.
        return (this.color * 31 + this.color_Tag) * 31 + this.color_bubble;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ColorModel) {
                ColorModel model = (ColorModel)other;
                if (this.color != model.color) {
                    return false;
                }

                if (this.color_Tag != model.color_Tag) {
                    return false;
                }

                if (this.color_bubble != model.color_bubble) {
                    return false;
                }

                return true;
            }

            return false;
        } else {
            return true;
        }
    }
}
