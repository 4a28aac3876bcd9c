/*
 * Stand-in for the Seewo open SDK (not served by Maven Central): only what this project's code uses.
 */
package com.seewo.open.sdk;

/**
 * One API call: where it goes, how, and with which parameters; P is the parameter type, R the result type.
 */
public abstract class OpenApiRequest<P, R> {
    private String serverUrl;
    private String path;
    private String httpMethod;
    private P bizModel;

    public abstract Class<R> getResponseClass();

    public abstract Class<P> getDomainClass();

    public void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public void setHttpMethod(String httpMethod) {
        this.httpMethod = httpMethod;
    }

    public void setBizModel(P bizModel) {
        this.bizModel = bizModel;
    }
}
