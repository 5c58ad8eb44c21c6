/*
 * Assembles the TLS material for mutual authentication. It builds a key manager from a PKCS12
 * client certificate bundled as a raw resource, a trust manager from a BKS store holding the
 * server certificate, and an SSLContext combining both. Each method catches its checked exceptions
 * and prints the stack trace instead of throwing, so callers may receive null or a partly set-up
 * object on failure.
 */
package com.basic.library.network;

import android.content.Context;

import com.basic.library.R;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

public class SslUtils {

    /**
     * 生成秘钥
     *
     * @param context 上下文
     * @return {@link KeyManagerFactory}
     */
    public static KeyManagerFactory createKeyManagers(Context context) {
        KeyManagerFactory keyManagerFactory = null;
        try {
            //客户端证书是pkcs12格式
            char[] keyStorePass = "CLIENT_KEYSTORE_PASSWORD".toCharArray();
            // The keystore is opened with the same password string that later unlocks the private
            // key inside it.
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            InputStream inputStream = context.getResources().openRawResource(R.raw.client);
            keyStore.load(inputStream, keyStorePass);
            inputStream.close();

            // 创建 管理工厂
            keyManagerFactory = KeyManagerFactory.getInstance("X509");
            keyManagerFactory.init(keyStore, "CLIENT_KEYSTORE_PASSWORD".toCharArray());
        } catch (KeyStoreException | CertificateException | UnrecoverableKeyException | NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return keyManagerFactory;
    }

    /**
     * 导入ssl证书
     *
     * @param context 上下文
     * @return {@link  SSLSocketFactory}
     */
    public static SSLSocketFactory createSslSocketFactory(Context context) {
        SSLContext sslContext = null;
        try {
            // 创建 SSL 上下文
            sslContext = SSLContext.getInstance("TLS");
            // 初始化 SSL 上下文
            sslContext.init(
                    createKeyManagers(context).getKeyManagers(),
                    createTrustManagers(context).getTrustManagers(),
                    null
            );
        } catch (NoSuchAlgorithmException | KeyManagementException e) {
            e.printStackTrace();
        }
        return sslContext != null ? sslContext.getSocketFactory() : null;
    }

    /**
     * 生成 信任证书管理器。
     *
     * @param context 上下文
     * @return {@link TrustManagerFactory}
     */
    public static TrustManagerFactory createTrustManagers(Context context) {
        TrustManagerFactory trustManagerFactory = null;
        try {
            char[] keyStorePass = "SERVER_KEYSTORE_PASSWORD".toCharArray();
            // 服务器的证书是bks格式的
            KeyStore serverKeyStore = KeyStore.getInstance("bks");
            InputStream serverInputStream =
                    context.getResources().openRawResource(R.raw.server);
            serverKeyStore.load(serverInputStream, keyStorePass);
            trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            trustManagerFactory.init(serverKeyStore);
        } catch (KeyStoreException | CertificateException | NoSuchAlgorithmException | IOException e) {
            e.printStackTrace();
        }
        return trustManagerFactory;
    }

}
