/*
 * Stand-in for the Seewo open SDK (not served by Maven Central): only what this project's code uses.
 */
package com.seewo.open.sdk;

/**
 * Base type of a request's parameters.
 */
public class OpenApiParam {
}
