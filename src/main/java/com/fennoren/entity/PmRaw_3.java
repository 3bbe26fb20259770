package com.fennoren.entity;

/**
 * Five generic string columns of a ping line, as FileInit.fileDcn_3 splits them: col1 to col5 of
 * PmRaw_5.
 */
public class PmRaw_3 extends PmRaw_5 {
}
