package com.fennoren.entity;

/**
 * One collector record: its instance id and three values (col1 to col3 of PmRaw_5), as
 * FileInit.fileDcn splits them.
 */
public class PmRaw extends PmRaw_5 {

	private String id;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

}
