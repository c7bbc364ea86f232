/*
 * Empty Spring configuration class that declares no bean methods or settings.
 */
package com.branovik.sys.config;

import org.springframework.context.annotation.Configuration;

@Configuration
public class SysPluginConfig {
}
