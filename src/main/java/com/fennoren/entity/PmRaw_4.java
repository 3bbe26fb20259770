package com.fennoren.entity;

/**
 * Six generic string columns of a node performance line, as FileInit.fileDcn_4 splits them: the
 * same columns as PmRaw_5.
 */
public class PmRaw_4 extends PmRaw_5 {
}
