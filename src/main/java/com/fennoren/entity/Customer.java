package com.fennoren.entity;

/**
 * 客户资料信息
 *
 */
public class Customer {

}
