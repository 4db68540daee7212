/*
 * Holds two int counts with value semantics: equals and hashCode both use car_drawables and
 * sound_drawables, so two instances built from the same argument are equal and hash alike.
 */
package app.model;

public final class CarModel {

    public int car_drawables = 0;
    public int sound_drawables = 0 ;

    public CarModel(int car_drawables ) {
        this.car_drawables = car_drawables;

        // The constructor always sets sound_drawables to 1, replacing the initializer's 0,
        // whatever car_drawables is.
        this.sound_drawables = 1;

    }


    @Override
    public String toString() {
        return "CarModel(car_drawables=" + this.car_drawables +
                ", sound_drawables=" + this.sound_drawables + ')';

    }

    @Override
    public int hashCode() {
        // Example: car_drawables 5 gives 5*31+1 = 156.
        return this.car_drawables * 31 + this.sound_drawables;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CarModel) {
                CarModel model = (CarModel)other;
                if (this.car_drawables != model.car_drawables) {
                    return false;
                }

                if (this.sound_drawables != model.sound_drawables) {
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
