/*
 * Each call builds a new RestTemplate with default settings, so a 4xx or 5xx reply throws a
 * RestClientException subtype instead of returning the body.
 */
package com.template.common.utils;

import org.springframework.http.HttpEntity;
import org.springframework.http.HttpHeaders;
import org.springframework.http.MediaType;
import org.springframework.web.client.RestTemplate;

public class RequestUtils {
    /**
     * 以 JSON 请求体发送 POST，返回响应体文本
     */
    public static String httpPost(String url, String json) {
        HttpHeaders headers = new HttpHeaders();
        headers.setContentType(MediaType.APPLICATION_JSON);
        return new RestTemplate().postForObject(url, new HttpEntity<>(json, headers), String.class);
    }
}
