package app.models;

/**
 * One field the biller asks for (a name out of the biller's CUSTOMER_PARA list); the BBPS bill
 * form shows one input per CustomerParam.
 */
public class CustomerParam {
    private String name;

    public CustomerParam(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
