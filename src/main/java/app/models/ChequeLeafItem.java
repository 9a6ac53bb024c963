package app.models;

/**
 * One cheque book size of GetChequeBookPages; "LEAF" is its number of leaves.
 */
public class ChequeLeafItem {
    private String leaf;

    public String getLeaf() {
        return leaf;
    }

    public String getLeaves() {
        return leaf;
    }

    public void setLeaf(String leaf) {
        this.leaf = leaf;
    }
}
