/*
 * Maps identity kinds to stored integer codes: Student carries 1, which getValue returns.
 */
package com.template.model.enumModel;

/**
 * 人员身份
 */
public enum eIdentityStatu {
    Student(1);

    private int value;

    eIdentityStatu(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
