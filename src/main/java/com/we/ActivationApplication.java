/*
 * Starts the Spring Boot application, which component-scans com.we and its subpackages for beans.
 */
package com.we;

import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;

@SpringBootApplication
public class ActivationApplication {

    public static void main(String[] args) {
        SpringApplication.run(ActivationApplication.class, args);
    }
}
