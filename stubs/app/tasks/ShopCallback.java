package app.tasks;

// Stand-in for the billing connector's shop callback: it has no methods to answer.
public interface ShopCallback {
}
