package a8;

// Stand-in for Firebase's shrunk callable: a() works out a result or throws.
public interface w_2 {
    Object a() throws Exception;
}
