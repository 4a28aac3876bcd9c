/*
 * Maps QR code kinds between enum constants, integer codes 1 and 2, and their Chinese display
 * labels; every lookup returns null for an unmatched input.
 */
package com.template.model.enumModel;

public enum eQrcodeType {
    Identity(1),
    Visitor(2);

    private int value;

    eQrcodeType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /**
     * Overloads the built-in valueOf(String), taking the stored code instead of the constant name.
     */
    public static eQrcodeType valueOf(int value) {

        switch (value) {
            case 1:
                return Identity;
            case 2:
                return Visitor;
        }
        return null;
    }

    public static Integer integerOf(String value) {

        switch (value) {
            case "身份码":
                return 1;
            case "访客码":
                return 2;
        }
        return null;
    }

    /**
     * A null argument throws NullPointerException when the switch unboxes it.
     */
    public static String stringOf(Integer value) {

        switch (value) {
            case 1:
                return "身份码";
            case 2:
                return "访客码";
        }
        return null;
    }
}
