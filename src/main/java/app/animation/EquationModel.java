/*
 * Holds a two-operand sum. Both constructors fix operator to "+" and equal to "=". equals and
 * hashCode compare all seven fields in the same order, so two models are equal only when numbers,
 * strings and tag all match.
 */
package app.animation;

import kotlin.jvm.internal.Intrinsics;

public final class EquationModel {
    public String equation;
    public String equal;
    public int num1;
    public int num2;
    public String operator;
    public int answer;
    public int tag;

    /**
     * equation must be non-null. The check throws before any field is set.
     */
    public EquationModel(int num1, int num2, int answerNumber, String equation, int tag) {
        Intrinsics.checkNotNullParameter(equation, "equation");
        this.num1 = num1;
        this.operator = "+";
        this.num2 = num2;
        this.equal = "=";
        this.answer = answerNumber;
        this.equation = equation;
        this.tag = tag;
    }

    /**
     * The short form fills equation with an empty string and tag with 0.
     */
    public EquationModel(int num1, int num2, int answer) {
        this(num1, num2, answer, "", 0);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof EquationModel)) {
            return false;
        }
        EquationModel that = (EquationModel) other;
        if (this.num1 != that.num1) {
            return false;
        }
        if (!Intrinsics.areEqual(this.operator, that.operator)) {
            return false;
        }
        if (this.num2 != that.num2) {
            return false;
        }
        if (!Intrinsics.areEqual(this.equal, that.equal)) {
            return false;
        }
        if (this.answer != that.answer) {
            return false;
        }
        if (!Intrinsics.areEqual(this.equation, that.equation)) {
            return false;
        }
        return this.tag == that.tag;
    }

    @Override
    public int hashCode() {
        // Fields are folded with multiplier 31 in the same order equals uses. With num1 = 2 the
        // start is 62, and adding "+".hashCode(), which is 43, gives (62 + 43) * 31 = 3255.
        int hashCode = this.num1;
        int result = hashCode * 31;
        // operator, equal and equation are public and mutable. If any is set to null afterwards,
        // hashCode throws a NullPointerException.
        hashCode = this.operator.hashCode();
        result = (result + hashCode) * 31;
        hashCode = this.num2;
        result = (result + hashCode) * 31;
        hashCode = this.equal.hashCode();
        result = (result + hashCode) * 31;
        hashCode = this.answer;
        result = (result + hashCode) * 31;
        hashCode = this.equation.hashCode();
        result = (result + hashCode) * 31;
        return result + this.tag;
    }

    public String toString() {
        return "EquationModel(num1=" + this.num1 + ", operator=" + this.operator + ", num2=" + this.num2 + ", equal=" + this.equal + ", answer=" + this.answer + ", equation=" + this.equation + ", tag=" + this.tag + ')';
    }
}
