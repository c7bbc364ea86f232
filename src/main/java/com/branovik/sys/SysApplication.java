package com.branovik.sys;

import com.branovik.base.annotation.IgnoreOnAssembly;
import com.branovik.base.typefilter.CustomTypeFilter;

import org.mybatis.spring.annotation.MapperScan;
import org.springframework.boot.SpringApplication;
import org.springframework.boot.autoconfigure.SpringBootApplication;
import org.springframework.context.annotation.ComponentScan;
import org.springframework.context.annotation.FilterType;

/**
 * Mapper interfaces come from any dao package under com.branovik; component scanning skips classes
 * annotated IgnoreOnAssembly or matched by CustomTypeFilter.
 */
@SpringBootApplication
@MapperScan(basePackages ="com.branovik.**.dao")
@ComponentScan(basePackages = {"com.branovik"},excludeFilters = {@ComponentScan.Filter(type = FilterType.ANNOTATION, classes = {IgnoreOnAssembly.class})
	, @ComponentScan.Filter(type=FilterType.CUSTOM,classes = {CustomTypeFilter.class})})
public class SysApplication  {

	public static void main(String[] args) {
		SpringApplication.run(SysApplication.class, args);
	}
}
