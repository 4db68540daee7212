package app.model;

public final class NumbersModel {
    /**
     * Public mutable fields feed hashCode; changing them while the object is a hash key breaks
     * lookup.
     */
    public int num_sound;
    public int num_tag;
    public int flaskColorBody;


    @Override
    public String toString() {
        return "Numbers(num_sound=" + this.num_sound +
                ", num_tag=" + this.num_tag +
                ", flaskColorBody=" + this.flaskColorBody + ')';
    }


    public NumbersModel(int num_sound, int num_tag, int flaskColorBody) {
        this.num_sound = num_sound;
        this.num_tag = num_tag;

        this.flaskColorBody = flaskColorBody;
    }
    public final int getFlaskColorBody() {
        return this.flaskColorBody;
    }

    /**
     * Compared against view ids from allViews to pick the sound for a view.
     */
    public final int getNumTag() {
        return this.num_tag;
    }

    public final int getNumSound() {
        return this.num_sound;
    }

    @Override
    public int hashCode() {
        // Example: sound 2, tag 3, body 4 gives (2 * 31 + 3) * 31 + 4 = 2019.
        return (this.num_sound * 31 + this.num_tag) * 31 + this.flaskColorBody;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NumbersModel) {
                NumbersModel model = (NumbersModel)other;
                if (this.num_sound != model.num_sound) {
                    return false;
                }

                if (this.num_tag != model.num_tag) {
                    return false;
                }

                if (this.flaskColorBody != model.flaskColorBody) {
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
