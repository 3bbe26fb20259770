/*
 * Holds one performance expression as thirteen string properties, filled from one '$||#'-separated
 * line of pm_expression.txt and stored as one PM_EXPRESSION row. In the import test the line's
 * columns land in declaration order, from experssionid 7 through class3 'c3'. Text with a single
 * quote, such as d'x, is stored unchanged. Every value stays text, and the setters store it as
 * given.
 */
package com.fennoren.entity;

/**
 * One PM_EXPRESSION row, as FileInit.filePmExperssion reads it.
 */
public class PmExperssion {

	/**
	 * Referenced by dcn_pm_map_instance.expressionid, which is how a raw sample reaches its name.
	 */
	private String experssionid;
	/**
	 * The poller turns this name into a performance type: the CPU, memory and board-temperature
	 * names become 1002, 1003 and 1006, and any other name becomes -1.
	 */
	private String name;
	private String descr;
	private String equation;
	private String unit;
	private String company;
	private String experssion2id;
	private String class1;
	private String subclass1;
	private String statall;
	private String class2;
	private String remark;
	private String class3;

	public String getExperssionid() {
		return experssionid;
	}

	public void setExperssionid(String experssionid) {
		this.experssionid = experssionid;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getEquation() {
		return equation;
	}

	public void setEquation(String equation) {
		this.equation = equation;
	}

	public String getUnit() {
		return unit;
	}

	public void setUnit(String unit) {
		this.unit = unit;
	}

	public String getCompany() {
		return company;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getExperssion2id() {
		return experssion2id;
	}

	public void setExperssion2id(String experssion2id) {
		this.experssion2id = experssion2id;
	}

	public String getClass1() {
		return class1;
	}

	public void setClass1(String class1) {
		this.class1 = class1;
	}

	public String getSubclass1() {
		return subclass1;
	}

	public void setSubclass1(String subclass1) {
		this.subclass1 = subclass1;
	}

	public String getStatall() {
		return statall;
	}

	public void setStatall(String statall) {
		this.statall = statall;
	}

	public String getClass2() {
		return class2;
	}

	public void setClass2(String class2) {
		this.class2 = class2;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getClass3() {
		return class3;
	}

	public void setClass3(String class3) {
		this.class3 = class3;
	}

}
