/*
 * Declares a REST controller that has no endpoints yet.
 */
package com.template.controller;

import org.springframework.web.bind.annotation.RestController;

@RestController
public class SmartFamilyIndexController{

}
