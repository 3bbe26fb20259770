/*
 * Holds one DCN performance-map instance as plain string properties, filled from one
 * '$||#'-separated text line and stored as one DCN_PM_MAP_INSTANCE row. An instance ties raw
 * samples, which name it by id, to a device and to an expression. It also carries four threshold
 * groups, min, max, dyna and mutation, each with a type, a description, a count, a threshold and
 * two levels. Every value, numbers included, stays text, and nothing here converts or checks it.
 */
package com.fennoren.entity;

/**
 * One DCN_PM_MAP_INSTANCE row, as FileInit.fileDCNInstance reads it.
 */
public class DCNPMMapInstance {

	/**
	 * Raw pmraw_dcn rows name their instance by this value in their first column; in the
	 * performance test, raw row '1003' belongs to the instance with id 1003.
	 */
	private String id;
	/**
	 * Matches pm_expression.expressionid. The expression's name is what picks the performance
	 * type, so an instance whose expression is the CPU one ends up as type 1002.
	 */
	private String expressionid;
	private String device_id;
	private String indexid;
	private String descr;
	private String collect;
	private String intodb;
	private String mintype;
	private String mindesc;
	/**
	 * Within the min group the threshold is declared before the count. The max group below has the
	 * count first, so keep the groups apart when matching them to columns.
	 */
	private String minthres;
	private String mincount;
	private String minwarninglevel;
	private String minreinstatelevel;
	private String maxtype;
	private String maxdesc;
	/**
	 * Count before threshold here, the reverse of the min group. The import test's line has 2 and
	 * then 90 in these places and reads 90 back as maxthres.
	 */
	private String maxcount;
	private String maxthres;
	private String maxwarninglevel;
	private String maxreinstatelevel;
	private String dynatype;
	private String dynadesc;
	private String dynacount;
	/**
	 * Only the dyna group has this extra field, placed between its count and its threshold.
	 */
	private String beforeday;
	private String dynathres;
	private String dynawarninglevel;
	private String dynareinstatelevel;
	/**
	 * The mutation group follows the same order as the max group: type, description, count,
	 * threshold, then the two levels.
	 */
	private String mutationtype;
	private String mutationdesc;
	private String mutationcount;
	private String mutationthres;
	private String mutationwarninglevel;
	private String mutationreinstatelevel;
	/**
	 * The last two columns of the line; the import test reads 'r2' back as remark2.
	 */
	private String remark1;
	private String remark2;

	/**
	 * The accessors below are plain get/set pairs. Values are stored and returned as given, with
	 * no trimming, parsing or null check.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getExpressionid() {
		return expressionid;
	}

	public void setExpressionid(String expressionid) {
		this.expressionid = expressionid;
	}

	public String getDevice_id() {
		return device_id;
	}

	public void setDevice_id(String device_id) {
		this.device_id = device_id;
	}

	public String getIndexid() {
		return indexid;
	}

	public void setIndexid(String indexid) {
		this.indexid = indexid;
	}

	public String getDescr() {
		return descr;
	}

	public void setDescr(String descr) {
		this.descr = descr;
	}

	public String getCollect() {
		return collect;
	}

	public void setCollect(String collect) {
		this.collect = collect;
	}

	public String getIntodb() {
		return intodb;
	}

	public void setIntodb(String intodb) {
		this.intodb = intodb;
	}

	public String getMintype() {
		return mintype;
	}

	public void setMintype(String mintype) {
		this.mintype = mintype;
	}

	public String getMindesc() {
		return mindesc;
	}

	public void setMindesc(String mindesc) {
		this.mindesc = mindesc;
	}

	public String getMinthres() {
		return minthres;
	}

	public void setMinthres(String minthres) {
		this.minthres = minthres;
	}

	public String getMincount() {
		return mincount;
	}

	public void setMincount(String mincount) {
		this.mincount = mincount;
	}

	public String getMinwarninglevel() {
		return minwarninglevel;
	}

	public void setMinwarninglevel(String minwarninglevel) {
		this.minwarninglevel = minwarninglevel;
	}

	public String getMinreinstatelevel() {
		return minreinstatelevel;
	}

	public void setMinreinstatelevel(String minreinstatelevel) {
		this.minreinstatelevel = minreinstatelevel;
	}

	public String getMaxtype() {
		return maxtype;
	}

	public void setMaxtype(String maxtype) {
		this.maxtype = maxtype;
	}

	public String getMaxdesc() {
		return maxdesc;
	}

	public void setMaxdesc(String maxdesc) {
		this.maxdesc = maxdesc;
	}

	public String getMaxcount() {
		return maxcount;
	}

	public void setMaxcount(String maxcount) {
		this.maxcount = maxcount;
	}

	public String getMaxthres() {
		return maxthres;
	}

	public void setMaxthres(String maxthres) {
		this.maxthres = maxthres;
	}

	public String getMaxwarninglevel() {
		return maxwarninglevel;
	}

	public void setMaxwarninglevel(String maxwarninglevel) {
		this.maxwarninglevel = maxwarninglevel;
	}

	public String getMaxreinstatelevel() {
		return maxreinstatelevel;
	}

	public void setMaxreinstatelevel(String maxreinstatelevel) {
		this.maxreinstatelevel = maxreinstatelevel;
	}

	public String getDynatype() {
		return dynatype;
	}

	public void setDynatype(String dynatype) {
		this.dynatype = dynatype;
	}

	public String getDynadesc() {
		return dynadesc;
	}

	public void setDynadesc(String dynadesc) {
		this.dynadesc = dynadesc;
	}

	public String getDynacount() {
		return dynacount;
	}

	public void setDynacount(String dynacount) {
		this.dynacount = dynacount;
	}

	public String getBeforeday() {
		return beforeday;
	}

	public void setBeforeday(String beforeday) {
		this.beforeday = beforeday;
	}

	public String getDynathres() {
		return dynathres;
	}

	public void setDynathres(String dynathres) {
		this.dynathres = dynathres;
	}

	public String getDynawarninglevel() {
		return dynawarninglevel;
	}

	public void setDynawarninglevel(String dynawarninglevel) {
		this.dynawarninglevel = dynawarninglevel;
	}

	public String getDynareinstatelevel() {
		return dynareinstatelevel;
	}

	public void setDynareinstatelevel(String dynareinstatelevel) {
		this.dynareinstatelevel = dynareinstatelevel;
	}

	public String getMutationtype() {
		return mutationtype;
	}

	public void setMutationtype(String mutationtype) {
		this.mutationtype = mutationtype;
	}

	public String getMutationdesc() {
		return mutationdesc;
	}

	public void setMutationdesc(String mutationdesc) {
		this.mutationdesc = mutationdesc;
	}

	public String getMutationcount() {
		return mutationcount;
	}

	public void setMutationcount(String mutationcount) {
		this.mutationcount = mutationcount;
	}

	public String getMutationthres() {
		return mutationthres;
	}

	public void setMutationthres(String mutationthres) {
		this.mutationthres = mutationthres;
	}

	public String getMutationwarninglevel() {
		return mutationwarninglevel;
	}

	public void setMutationwarninglevel(String mutationwarninglevel) {
		this.mutationwarninglevel = mutationwarninglevel;
	}

	public String getMutationreinstatelevel() {
		return mutationreinstatelevel;
	}

	public void setMutationreinstatelevel(String mutationreinstatelevel) {
		this.mutationreinstatelevel = mutationreinstatelevel;
	}

	public String getRemark1() {
		return remark1;
	}

	public void setRemark1(String remark1) {
		this.remark1 = remark1;
	}

	public String getRemark2() {
		return remark2;
	}

	public void setRemark2(String remark2) {
		this.remark2 = remark2;
	}

}
