/*
 * Converts user types between enum constants, codes 0 for student and 1 for teacher, and Chinese
 * labels; every converter yields null when nothing matches.
 */
package com.template.model.enumModel;

/**
 * @ClassName eSeewoUserType
 * @Description 希沃的员工类型(0:学生 1:老师)
 */
public enum eSeewoUserType {
    Student(0),
    Teacher(1);

    private int value;

    eSeewoUserType(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    public static eSeewoUserType valueOf(int value) {

        switch (value) {
            case 0:
                return Student;
            case 1:
                return Teacher;
        }
        return null;
    }
    /**
     * A null label throws NullPointerException, because a String switch calls hashCode on it.
     */
    public static Integer integerOf(String value) {

        switch (value) {
            case "学生":
                return 0;
            case "老师":
                return 1;
        }
        return null;
    }

    /**
     * Example: stringOf(1) gives the teacher label, while stringOf(2) falls through to null.
     */
    public static String stringOf(Integer value) {

        switch (value) {
            case 0:
                return "学生";
            case 1:
                return "老师";
        }
        return null;
    }
}
