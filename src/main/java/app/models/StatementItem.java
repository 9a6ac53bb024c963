package app.models;

/**
 * One row of GetChqNoHistory: "Trandate", "Descrip", "Amount"; the same row as a statement's.
 */
public class StatementItem extends AccountStatement {
}
