package app.tasks;

// Receives the billing connector's events.
public interface BillingListener {}
