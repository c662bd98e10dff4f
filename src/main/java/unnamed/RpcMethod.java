/* A JSON-RPC method typed by its params and result. */
package unnamed;

public record RpcMethod<Params, Result>(String description) {
}
