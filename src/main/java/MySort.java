/*
 * Returns the indices of a ordered from largest to smallest value by stably sorting boxed indices
 * in ascending order and reading them backwards, so equal values come out in descending index
 * order.
 */
import java.util.Arrays;

/**
 * 数列の配列を降順に並べたときの元のindexを，大きい値の方から順に返す
 */
public class MySort {
    /**
     * @param a ソートする数列の配列
     * @return 配列の中身を降順にしたときのaのindex
     */
    public static int[] desIndex(double[] a){
        int[] tmp=new int[a.length];
        int[] des=new int[a.length];

        //値の昇順にindexを並べる(同じ値のindexも残す)
        Integer[] idx=new Integer[a.length];
        for(int i=0;i<a.length;i++){
            idx[i]=i;
        }
        Arrays.sort(idx, (p,q)->Double.compare(a[p],a[q]));
        for(int i=0;i<a.length;i++){
            tmp[i]=idx[i];
        }

        //後ろ→先頭の順にindexを入れる
        for(int j=0;j<tmp.length;j++){
            des[j]=tmp[tmp.length-1-j];
        }
        return des;
    }

    public static void main(String[] args) {
        // Sorted ascending, the indices are 0,1,5,4,2,3, so this prints [3, 2, 4, 5, 1, 0].
        double[] a={-1,0,2,3,1,.1};
        System.out.println(Arrays.toString(desIndex(a)));
    }

}
