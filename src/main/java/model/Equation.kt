/*
 * Equality, hashing and copy cover only the five primary-constructor properties, so equations
 * differing only in third or order compare equal. The three-number constructor leaves operator and
 * text empty; the four-number one sets operator to "+".
 */
package model

/**
 * One question of a game: its operands, its operator, its result and the text it shows. The
 * football game's sums have a third operand instead of an operator; the jigsaw numbers its
 * equations in `order`.
 */
data class Equation(val first: Int, val operator: String, val second: Int, val result: Int, val text: String) {
    var third = 0
    var order = ""

    constructor(first: Int, second: Int, result: Int) : this(first, "", second, result, "")

    constructor(first: Int, second: Int, third: Int, result: Int, text: String = "") :
        this(first, "+", second, result, text) {
        this.third = third
    }
}
