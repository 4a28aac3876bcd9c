/*
 * Fields of the QR content; the tests check id, type and phone, but not timestamp.
 */
package com.template.model.vo;

import lombok.Data;

/**
 * 二维码内容
 */
@Data
public class QrcodeImageVo {
    private Integer id;
    //二维码类型（1:身份码 2:访客码）
    private Integer type;
    private String phone;
    private Long timestamp;
}
