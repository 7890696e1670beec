package principal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static principal.Tela.*;

import java.awt.Window;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JFileChooser;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

import classes.Produto;

class ReaberturaTest {

	@BeforeEach
	void iniciar() throws Exception {
		iniciarPrograma();
	}

	static List<String> codigosEQuantidades() {
		List<String> lista = new ArrayList<>();
		for (Produto p : ControlePrincipal.produtosSelecionados)
			lista.add(p == null ? "null" : p.getCodigo() + " " + p.getQuantSolicitada());
		return lista;
	}

	static void abrir(File arquivo) {
		clicar("Abrir Configuração");
		long fim = System.currentTimeMillis() + ESPERA_MS;
		while (!daTela(() -> {
			for (Window w : Window.getWindows()) {
				if (!w.isShowing()) continue;
				for (JFileChooser seletor : componentes(w, JFileChooser.class)) {
					seletor.setSelectedFile(arquivo.getAbsoluteFile());
					seletor.approveSelection();
					return true;
				}
			}
			return false;
		})) {
			assertTrue(System.currentTimeMillis() < fim, "o seletor de arquivos não abriu");
			dormir();
		}
	}

	@Test
	void configuracaoReabertaPassaPorTodosOsPassosComOsMesmosProdutos() {
		FluxoTest.configurarPlusAteOFinal();
		clicar("Salvar Configuração");
		fecharDialogo();
		List<String> gravados = codigosEQuantidades();
		clicar("Finalizar");
		esperarTela("CONFIGURAÇÃO DE SISTEMAS");

		abrir(new File("Configuracao1.configmax"));
		for (String passo : FluxoTest.PASSOS) {
			esperarTela(passo);
			if (!passo.equals("Passo Final")) clicar("Avançar");
		}
		assertEquals(gravados.subList(1, gravados.size()), codigosEQuantidades().subList(1, gravados.size()));
		assertEquals("002674-3 6.0", codigosEQuantidades().get(0));
	}

	@Test
	void arquivoQueNaoEConfiguracaoMostraErroEFicaNoInicio() throws Exception {
		Files.writeString(Path.of("Outro.configmax"), "isto não é uma configuração\n");
		abrir(new File("Outro.configmax"));
		assertTrue(fecharDialogo().startsWith("Erro ao importar configuração anterior"));
		esperarTela("CONFIGURAÇÃO DE SISTEMAS");
		assertTrue(ControlePrincipal.produtosSelecionados.isEmpty());
	}
}
