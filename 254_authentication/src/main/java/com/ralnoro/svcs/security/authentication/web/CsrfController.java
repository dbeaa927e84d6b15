/*
 * Answers requests to /csrf, for any HTTP method, with the view named csrfView, without reading
 * the request or the response.
 */
package com.ralnoro.svcs.security.authentication.web;

import jakarta.servlet.http.HttpServletRequest;
import jakarta.servlet.http.HttpServletResponse;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
public class CsrfController {

    @RequestMapping(path = "/csrf")
    public String csrf(final HttpServletRequest request, final HttpServletResponse response) {
        return "csrfView";
    }
}
