package com.template.config;

import lombok.Data;

import org.springframework.boot.context.properties.ConfigurationProperties;
import org.springframework.stereotype.Component;

/**
 * 外部能力平台配置（application.yml 中 control 节点）
 */
@Data
@Component
@ConfigurationProperties(prefix = "control")
public class ControlConfig {
    //应用id
    private String appId;
    //学校编码
    private String schoolCode;
    //应用密钥（16位）
    private String appSecret;
    //平台地址，以 / 结尾
    private String url;
}
