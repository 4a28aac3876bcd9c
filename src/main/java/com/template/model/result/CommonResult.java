/*
 * Endpoints wrap their answers in this shape: ok sets code 200 and carries the data, while fail
 * sets code 500 with the given message and leaves data null.
 */
package com.template.model.result;

import lombok.Data;

/**
 * 统一返回结果
 */
@Data
public class CommonResult {
    private Integer code;
    private String message;
    private Object data;

    public static CommonResult ok(Object data) {
        CommonResult result = new CommonResult();
        result.setCode(200);
        result.setMessage("操作成功");
        result.setData(data);
        return result;
    }

    public static CommonResult fail(String message) {
        CommonResult result = new CommonResult();
        result.setCode(500);
        result.setMessage(message);
        return result;
    }
}
