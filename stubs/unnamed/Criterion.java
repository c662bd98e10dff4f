/* Stand-in for the host game: a criterion, the trigger it listens on together with its conditions. */
package unnamed;

public record Criterion<T extends TriggerInstance>(AbstractTrigger<T> trigger, T conditions) {
}
