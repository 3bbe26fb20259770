package com.fennoren.entity;

/**
 * Three generic string columns, as FileInit.fileDcn_2 splits them: col1 to col3 of PmRaw_5.
 */
public class PmRaw_2 extends PmRaw_5 {
}
