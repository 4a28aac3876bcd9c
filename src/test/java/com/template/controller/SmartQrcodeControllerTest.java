/*
 * Tests the QR endpoints through MockMvc against the test profile's database, and rolls back each
 * test's rows. qrcode() requires code 200 and parses the data.qrcode text as a second JSON
 * document. visitor() stores a visitor whose window is offset from now before it requests that
 * visitor's code. Together the tests cover the identity code, a visitor inside its window, and
 * each refusal message.
 */
package com.template.controller;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.template.mapper.SmartUserMapper;
import com.template.mapper.SmartVisitorMapper;
import com.template.model.pojo.SmartUser;
import com.template.model.pojo.SmartVisitor;

import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.ActiveProfiles;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;
import org.springframework.transaction.annotation.Transactional;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.get;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

@SpringBootTest
@AutoConfigureMockMvc
@ActiveProfiles("test")
@Transactional
class SmartQrcodeControllerTest {

    /**
     * One hour in milliseconds, used to place visitor windows relative to the current time.
     */
    static final long HOUR = 3600_000L;

    @Autowired
    MockMvc mvc;
    @Autowired
    SmartUserMapper userMapper;
    @Autowired
    SmartVisitorMapper visitorMapper;

    /**
     * Fails unless the outer code is 200, then parses twice: once for the response body and once
     * more for the JSON text held in data.qrcode.
     */
    JSONObject qrcode(ResultActions result) throws Exception {
        String body = result.andExpect(jsonPath("$.code").value(200)).andReturn().getResponse().getContentAsString();
        return JSON.parseObject(JSON.parseObject(body).getJSONObject("data").getString("qrcode"));
    }

    /**
     * from and to are millisecond offsets from now for visitorTime and visitorDeadline, so -HOUR
     * and HOUR put the present moment inside the window.
     */
    ResultActions visitor(String code, long from, long to) throws Exception {
        SmartVisitor visitor = new SmartVisitor();
        visitor.setCode(code);
        visitor.setUserPhone("13900000002");
        visitor.setVisitorTime(new Date(System.currentTimeMillis() + from));
        visitor.setVisitorDeadline(new Date(System.currentTimeMillis() + to));
        visitorMapper.insert(visitor);
        return mvc.perform(get("/smartQrcode/visitorQrcode").param("visitorId", code));
    }

    /**
     * The identity code must carry the user's id, type 1 and the phone stored on the user.
     */
    @Test
    void identityCodeHoldsUserAndPhone() throws Exception {
        SmartUser user = new SmartUser();
        user.setName("李同学");
        user.setPhone("13900000001");
        userMapper.insert(user);
        JSONObject qr = qrcode(mvc.perform(get("/smartQrcode/generateQrcode").param("userId", user.getId().toString())));
        assertEquals(user.getId(), qr.getInteger("id"));
        assertEquals(1, qr.getIntValue("type"));
        assertEquals("13900000001", qr.getString("phone"));
    }

    /**
     * A window of one hour on each side of now must yield type 2 with the visitor's stored phone.
     */
    @Test
    void visitorCodeWithinTheWindow() throws Exception {
        JSONObject qr = qrcode(visitor("V-NOW", -HOUR, HOUR));
        assertEquals(2, qr.getIntValue("type"));
        assertEquals("13900000002", qr.getString("phone"));
    }

    /**
     * Each case gets its own refusal message: a window that opens in an hour, one that closed an
     * hour ago, an unknown visitor code, and user id 999999 with no user row.
     */
    @Test
    void refusedOutsideTheWindowOrForUnknownCodeAndUser() throws Exception {
        visitor("V-LATER", HOUR, 2 * HOUR).andExpect(jsonPath("$.message").value("未到来访时间，无法生成二维码"));
        visitor("V-PAST", -2 * HOUR, -HOUR).andExpect(jsonPath("$.message").value("访客时间已失效，无法生成二维码"));
        mvc.perform(get("/smartQrcode/visitorQrcode").param("visitorId", "V-NONE"))
                .andExpect(jsonPath("$.message").value("访客数据无效，无法生成二维码"));
        mvc.perform(get("/smartQrcode/generateQrcode").param("userId", "999999"))
                .andExpect(jsonPath("$.message").value("用户信息无效，无法生成二维码"));
    }
}
